/*
 * Stores height and width as strings. toString prints null for either one that was never assigned.
 */
package brinedor.brinedor.media;

public final class Dimensions
{
    private String height;

    private String width;

    @Override
    public final String toString ()
    {
        return "ClassPojo [height = " + height + ", width = " + width + "]";
    }
}
