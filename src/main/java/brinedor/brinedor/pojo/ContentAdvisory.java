/*
 * Gson target holding an edges array and a count as text; toString prints the array as a
 * reference, not its elements.
 */
package brinedor.brinedor.pojo;

public final class ContentAdvisory
{
    private String[] edges;

    private String count;

    @Override
    public final String toString()
    {
        return "ClassPojo [edges = "+edges+", count = "+count+"]";
    }
}
