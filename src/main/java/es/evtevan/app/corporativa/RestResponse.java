package es.evtevan.app.corporativa;

/**
 * The portal's wrapper of a journal article: its elements, as Gson reads them.
 */
public class RestResponse<T> {

    private T elements;

    public T getElements() {
        return elements;
    }
}
