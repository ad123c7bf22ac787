/*
 * Models the six remote status values as a closed set of shared instances. Each constructor call
 * registers its instance in a static table keyed by its string, and fromValue or fromString look
 * strings up there. Because each string maps to one instance, equals compares identity and
 * hashCode follows the string value.
 */
package com.ibm.iif.mm.remotemanagement.sisco;

import java.util.HashMap;

public class StatusCode {
    private String _value_;
    /**
     * The table must be declared above the constants, because static initializers run in textual
     * order; below them it would still be null when the constructors call put.
     */
    private static HashMap _table_ = new HashMap();

    // Constructor
    protected StatusCode(java.lang.String value) {
        // A second instance with the same string would replace the earlier table entry, so
        // fromValue would return the newer one.
        _value_ = value;
        _table_.put(_value_,this);
    }

    public static final java.lang.String _Ready = "Ready";
    public static final java.lang.String _Running = "Running";
    public static final java.lang.String _Suspended = "Suspended";
    public static final java.lang.String _Halted = "Halted";
    public static final java.lang.String _Completed = "Completed";
    public static final java.lang.String _Canceled = "Canceled";
    public static final StatusCode Ready = new StatusCode(_Ready);
    public static final StatusCode Running = new StatusCode(_Running);
    public static final StatusCode Suspended = new StatusCode(_Suspended);
    public static final StatusCode Halted = new StatusCode(_Halted);
    public static final StatusCode Completed = new StatusCode(_Completed);
    public static final StatusCode Canceled = new StatusCode(_Canceled);
    public java.lang.String getValue() { return _value_;}
    public static StatusCode fromValue(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        StatusCode code = (StatusCode)
            _table_.get(value);
        // Unknown strings are rejected: fromValue("Paused") finds no entry and throws
        // IllegalArgumentException, and so does null, because no null key is stored.
        if (code==null) throw new java.lang.IllegalArgumentException();
        return code;
    }
    public static StatusCode fromString(java.lang.String value)
          throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Identity equality holds because fromValue hands back the registered instances rather than
     * new ones.
     */
    public boolean equals(java.lang.Object obj) {return (obj == this);}
    public int hashCode() { return toString().hashCode();}
    public java.lang.String toString() { return _value_;}
}
