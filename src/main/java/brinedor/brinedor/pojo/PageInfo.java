/*
 * Paging state of a result page: whether another page exists, as text, and the cursor used to
 * request it.
 */
package brinedor.brinedor.pojo;

public final class PageInfo
{
    public String hasNextPage;

    public String endCursor;

    @Override
    public final String toString()
    {
        return "ClassPojo [has_next_page = "+hasNextPage+", end_cursor = "+endCursor+"]";
    }
}
