/*
 * Value holder pairing a $ref string with an $id object, printed as JSON-style text and compared
 * by both fields.
 */
package com.chartboost.sdk.ui;

public class JsonReference {
    Object id;
    String  ref;

    @Override
    public String toString()
    {
        // Values are concatenated without escaping, so a null field prints as null inside the
        // quotes.
        return  "{ "+ "\"$ref\" : \"" + ref + "\", " + "\"$id\" : \"" + id + "\" }";
    }
    public final Object getId()
    {
        return this.id;
    }

    public final String getRef()
    {
        return this.ref;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a subclass instance never equals a JsonReference.
        if (o == null || getClass() != o.getClass()) return false;

        JsonReference that = (JsonReference) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (ref != null ? !ref.equals(that.ref) : that.ref != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (ref != null ? ref.hashCode() : 0);
        return result;
    }


}
