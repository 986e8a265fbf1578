/*
 * Holds a comment count string, a PageInfo and an array of EdgeNode entries, and only exposes them
 * through toString.
 */
package brinedor.brinedor.media;

public final class CommentConnection
{
    private String count;

    private PageInfo pageInfo;

    private EdgeNode[] edges;

    @Override
    public final String toString()
    {
        return "ClassPojo [edges = " + edges + ", count = " + count + ", page_info = " + pageInfo + "]";
    }
}
