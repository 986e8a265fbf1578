/*
 * Wraps a single TextNode, whose own toString is embedded in this one's output.
 */
package brinedor.brinedor.media;

public final class EdgeNode
{
    private TextNode node;

    @Override
    public final String toString()
    {
        return "ClassPojo [node = " + node + "]";
    }
}
