/*
 * Holds six string values read and written through plain getters and setters, with no validation
 * or derived state.
 */
package com.dw.cqbbj.bean;

public class AuthenticationBean {

    private String identification_name;
    private String identification_positive;
    private String identification_reverse;
    private String identification_code;
    /**
     * Kept as a String, so callers must compare it as text rather than as a number.
     */
    private String status;
    /**
     * Free text, kept apart from status and set only through its own setter.
     */
    private String auth_remarks;

    public String getIdentification_name() {
        return identification_name;
    }

    public void setIdentification_name(String identification_name) {
        this.identification_name = identification_name;
    }

    public String getIdentification_positive() {
        return identification_positive;
    }

    public void setIdentification_positive(String identification_positive) {
        this.identification_positive = identification_positive;
    }

    public String getIdentification_reverse() {
        return identification_reverse;
    }

    public void setIdentification_reverse(String identification_reverse) {
        this.identification_reverse = identification_reverse;
    }

    public String getIdentification_code() {
        return identification_code;
    }

    public void setIdentification_code(String identification_code) {
        this.identification_code = identification_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuth_remarks() {
        return auth_remarks;
    }

    public void setAuth_remarks(String auth_remarks) {
        this.auth_remarks = auth_remarks;
    }
}
