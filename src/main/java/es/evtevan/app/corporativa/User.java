package es.evtevan.app.corporativa;

/**
 * The portal's answer to a login (Gson model): the session id and password of a known customer, or
 * the exception text of a refused one.
 */
public class User {

    private String id;
    private String pwd;
    private String exception;

    public String getId() {
        return id;
    }

    public String getPwd() {
        return pwd;
    }

    public String getException() {
        return exception;
    }
}
