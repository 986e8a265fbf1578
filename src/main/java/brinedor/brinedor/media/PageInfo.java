/*
 * Keeps a next-page flag and an end cursor, both as plain strings.
 */
package brinedor.brinedor.media;

public final class PageInfo
{
    private String hasNextPage;

    private String endCursor;

    @Override
    public final String toString()
    {
        return "ClassPojo [has_next_page = " + hasNextPage + ", end_cursor = " + endCursor + "]";
    }
}
