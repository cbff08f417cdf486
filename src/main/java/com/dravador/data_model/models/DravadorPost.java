package com.dravador.data_model.models;

/**
 * Image, title text and tap target of a post. The nested classes are inner, not static, so each
 * instance is tied to an enclosing DravadorPost.
 */
public class DravadorPost {
    public PostImage image;
    public PostTitle text;
    public PostTarget target;


    public class PostImage {
        public String title;
        public String url;
    }

    public class PostTitle {
        public String title;
    }

    public class PostTarget {
        public String type;
        public String url;
    }
}
