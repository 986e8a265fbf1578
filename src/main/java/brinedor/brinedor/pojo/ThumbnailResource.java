/*
 * One thumbnail rendition: its source URL and its configured width and height, each kept as text.
 */
package brinedor.brinedor.pojo;

public final class ThumbnailResource
{
    private String configHeight;

    private String src;

    private String configWidth;

    @Override
    public final String toString()
    {
        return "ClassPojo [config_height = "+configHeight+", src = "+src+", config_width = "+configWidth+"]";
    }
}
