/*
 * Gson target for a media item's height and width, both kept as text.
 */
package brinedor.brinedor.pojo;

public final class Dimensions
{
    private String height;

    private String width;

    @Override
    public final String toString()
    {
        return "ClassPojo [height = "+height+", width = "+width+"]";
    }
}
