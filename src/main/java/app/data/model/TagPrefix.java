package app.data.model;

/** Prefixes of a query tag; Minus excludes the tag. */
public enum TagPrefix {
    /**
     * The symbol is the text put before a query tag, as in "-tag", to exclude it.
     */
    Minus("-");

    public final String symbol;

    TagPrefix(String symbol) {
        this.symbol = symbol;
    }
}
