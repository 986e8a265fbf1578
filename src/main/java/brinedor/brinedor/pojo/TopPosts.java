/*
 * Holds the top posts of a hashtag as an array of Edge records.
 */
package brinedor.brinedor.pojo;

public final class TopPosts
{
    private Edge[] edges;

    @Override
    public final String toString()
    {
        return "ClassPojo [edges = "+edges+"]";
    }
}
