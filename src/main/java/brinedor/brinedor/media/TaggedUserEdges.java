/*
 * Holds only an EdgeNode array, which is printed by reference rather than element by element.
 */
package brinedor.brinedor.media;

public final class TaggedUserEdges
{
    private EdgeNode[] edges;

    @Override
    public final String toString()
    {
        return "ClassPojo [edges = " + edges + "]";
    }
}
