/*
 * Holds the caption edges of a media item, each wrapped in an Edge.
 */
package brinedor.brinedor.pojo;

public final class EdgeMediaToCaption
{
    private Edge[] edges;

    @Override
    public final String toString()
    {
        return "ClassPojo [edges = "+edges+"]";
    }
}
