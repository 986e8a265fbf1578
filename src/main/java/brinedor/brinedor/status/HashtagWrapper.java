/*
 * Exposes one Hashtag from the pojo package through a public field and prints it nested.
 */
package brinedor.brinedor.status;

import brinedor.brinedor.pojo.Hashtag;

public final class HashtagWrapper
{
    public Hashtag hashtag;

    @Override
    public final String toString ()
    {
        return "ClassPojo [hashtag = " + hashtag + "]";
    }
}
