package i4;

/** The base the code gives its adapted function references (such as a constructor used as a function). */
public abstract class a_2 {
}
