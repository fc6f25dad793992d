package com.evdenor;

/**
 * What spanWith sets on the matched text: the span object and its Spanned flags.
 */
public class SpanWithBuilder {
    private Object what;
    private int flags;

    public Object getWhat() {
        return what;
    }

    public void setWhat(Object what) {
        this.what = what;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
