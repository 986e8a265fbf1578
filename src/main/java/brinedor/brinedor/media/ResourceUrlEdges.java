/*
 * Wraps one string array, which toString prints under the label edges as a type-and-hash
 * reference.
 */
package brinedor.brinedor.media;

public final class ResourceUrlEdges
{
    private String[] resourceUrls;

    @Override
    public final String toString()
    {
        return "ClassPojo [edges = " + resourceUrls + "]";
    }
}
