package app.remote;

public class GalleryItem {
    public String imageUrl;
    public String title;
    public String description;

    public GalleryItem(String imageUrl, String title, String description) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
    }
}
