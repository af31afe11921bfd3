/*
 * Base class for reply types, holding the error, errorMessage and cause strings; its setters are
 * protected, so only subclasses and same-package code, such as the search deserializer, fill them.
 */
package com.mojang.authlib.yggdrasil.response;

public class Response
{
    private String error;
    private String errorMessage;
    private String cause;
    /**
     * While true, getters return null and setters do nothing, so values passed to a setter during
     * that time are dropped.
     */
    public static boolean responseGuard;
    
    public String getErrorMessage() {
        if (Response.responseGuard) {
            return null;
        }
        return this.errorMessage;
    }
    
    protected void setErrorMessage(final String errorMessage) {
        if (Response.responseGuard) {
            return;
        }
        this.errorMessage = errorMessage;
    }
    
    public String getError() {
        if (Response.responseGuard) {
            return null;
        }
        return this.error;
    }
    
    protected void setError(final String error) {
        if (Response.responseGuard) {
            return;
        }
        this.error = error;
    }
    
    protected void setCause(final String cause) {
        if (Response.responseGuard) {
            return;
        }
        this.cause = cause;
    }
    
    public String getCause() {
        if (Response.responseGuard) {
            return null;
        }
        return this.cause;
    }
}
