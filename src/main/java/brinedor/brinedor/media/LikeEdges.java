/*
 * Pairs a count string with an EdgeNode array. Java prints the array's type and hash code, not its
 * elements.
 */
package brinedor.brinedor.media;

public final class LikeEdges
{
    private String count;

    private EdgeNode[] edges;

    @Override
    public final String toString()
    {
        return "ClassPojo [edges = " + edges + ", count = " + count + "]";
    }
}
