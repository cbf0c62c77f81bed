package app.data.model;

/** Post ratings, stored by name in the favorite table. */
public enum Rating {
    /**
     * Rows are stored by name, so renaming a constant breaks the rows stored under the old name.
     */
    General, Safe, Questionable, Explicit
}
