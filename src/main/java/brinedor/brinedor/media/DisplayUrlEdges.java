/*
 * Wraps one string array, which toString prints under the label edges.
 */
package brinedor.brinedor.media;

public final class DisplayUrlEdges
{
    private String[] displayUrls;

    @Override
    public final String toString()
    {
        return "ClassPojo [edges = " + displayUrls + "]";
    }
}
