/*
 * Wraps one text string, the innermost value reached through EdgeNode.
 */
package brinedor.brinedor.media;

public final class TextNode
{
    private String text;

    @Override
    public final String toString()
    {
        return "ClassPojo [text = " + text + "]";
    }
}
