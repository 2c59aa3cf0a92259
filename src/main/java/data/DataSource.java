package data;

import java.io.IOException;

import app.image.ImageData;

/**
 * An image given as data: getData returns it as a URL or data URI string (null when the source has
 * no data of its own, such as a drawable placeholder); release frees what it holds.
 */
public interface DataSource extends ImageData {

    String getData() throws IOException;
}
