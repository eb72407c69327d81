package es.evtevan.app.corporativa;

import java.io.Serializable;
import java.util.List;

/**
 * One element of a portal article: its type, its name, its content value (an image path, a title,
 * a link) and its child elements.
 */
public class Element implements Serializable {

    private String type;
    private String name;
    private Content content;
    private List<Element> elements;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Content getContent() {
        return content;
    }

    public List<Element> getElements() {
        return elements;
    }

    public static class Content implements Serializable {

        private String value;

        public String getValue() {
            return value;
        }
    }
}
