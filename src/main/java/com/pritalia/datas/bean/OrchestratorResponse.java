/*
 * Wraps a reply carrying a status, a typed payload, extra info and an optional error. The helper
 * methods read keys from the error's details. Gson turns details into a LinkedTreeMap, with JSON
 * numbers as Double. Each helper returns a default instead of throwing.
 */
package com.pritalia.datas.bean;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

public class OrchestratorResponse<T> {

    private int status;
    private T response;
    private Object info;
    private OrchestratorError error;


    public OrchestratorResponse() {
    }

    public int getStatus() {
        return status;
    }

    public T getResponse() {
        return response;
    }


    public OrchestratorError getError() {
        return error;
    }

    public String getErrorMessage() {
        return error != null ? error.getMessage() : null;
    }

    public Object getErrorDetails() {
        return error != null ? error.getDetails(): null;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getOrigins(){
        if(this.error!=null && this.error.getDetails()!=null){

            ArrayList<String> origins = null;
            try {
                // If details is not a map, or origins is not a list, the cast throws and the
                // result becomes null. The list elements are not checked.
                origins = (ArrayList<String>)((LinkedTreeMap<String, Object>)this.error.getDetails()).get("origins");
            }catch (Exception e){
                origins = null;
            }
            return origins;

        }else{
            return null;
        }

    }

    @SuppressWarnings("unchecked")
    public int getCurrentStep(){
        int currentStep = 0;
        try {

            if(this.error!=null && this.error.getDetails()!=null){
                // A JSON value 3 arrives as Double 3.0 and yields 3. A missing key unboxes null,
                // which lands in the catch and leaves 0.
                currentStep =  ((Double)((LinkedTreeMap<String, Object>)this.error.getDetails()).get("currentRegistrationStep")).intValue();
            }
        }   catch (Exception e) {
            System.err.println(e.getLocalizedMessage() == null ? "" : e.getLocalizedMessage());
        }

        return currentStep;
    }

    @SuppressWarnings("unchecked")
    public String getErrorCode(){
        String code = "";
        if(this.error!=null && this.error.getDetails()!=null){

            try{
                 // When the code key is absent, get returns null and the method returns null
                 // rather than "". A non-string value throws and gives "".
                 code = (String)((LinkedTreeMap<String, Object>)this.error.getDetails()).get("code");
            }catch (Exception e){
                code =  "";
            }
        }else{
            code = "";
        }
        return code;
    }

    public Object getInfo() {
        return info;
    }

}
