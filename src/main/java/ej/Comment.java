package ej;

/** A reader's comment on an article, by its id. */
public class Comment {
    public String id;
}
