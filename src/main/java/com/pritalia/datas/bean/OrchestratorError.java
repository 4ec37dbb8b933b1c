/*
 * Error part of an orchestrator reply, filled by Gson. details stays untyped so that
 * OrchestratorResponse can read individual keys from it.
 */
package com.pritalia.datas.bean;

public class OrchestratorError {

    private String message;
    private Object details;

    public String getMessage() {
        return message;
    }

    public Object getDetails() {
        return details;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OrchestratorError that = (OrchestratorError) o;

        // Value equality over message and details, where two nulls count as equal. hashCode mixes
        // the same two fields so that equal errors hash alike.
        if (message != null ? !message.equals(that.message) : that.message != null)
            return false;
        return details != null ? details.equals(that.details) : that.details == null;

    }

    @Override
    public int hashCode() {
        int result = message != null ? message.hashCode() : 0;
        result = 31 * result + (details != null ? details.hashCode() : 0);
        return result;
    }
}
