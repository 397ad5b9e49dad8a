package pritavel;

/** What the order screen shows before its issues are in. */
public enum OrderState { Loading }
