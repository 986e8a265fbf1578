/*
 * Wraps one string array, which toString prints under the label edges as a type-and-hash
 * reference.
 */
package brinedor.brinedor.media;

public final class RelatedUrlEdges
{
    private String[] relatedUrls;

    @Override
    public final String toString()
    {
        return "ClassPojo [edges = " + relatedUrls + "]";
    }
}
