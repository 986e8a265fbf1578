/*
 * Exposes one ShortcodeMediaHolder through a public field and nests its toString output.
 */
package brinedor.brinedor.media;

public final class GraphqlHolder
{
    public ShortcodeMediaHolder graphql;

    @Override
    public final String toString ()
    {
        return "ClassPojo [graphql = " + graphql + "]";
    }
}
