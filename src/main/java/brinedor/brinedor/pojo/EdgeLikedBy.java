/*
 * Holds the like count of a media item as text.
 */
package brinedor.brinedor.pojo;

public final class EdgeLikedBy
{
    private String count;

    @Override
    public final String toString()
    {
        return "ClassPojo [count = "+count+"]";
    }
}
