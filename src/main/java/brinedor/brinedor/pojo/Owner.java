/*
 * Holds the owner id of a media item as text.
 */
package brinedor.brinedor.pojo;

public final class Owner
{
    private String id;

    @Override
    public final String toString()
    {
        return "ClassPojo [id = "+id+"]";
    }
}
