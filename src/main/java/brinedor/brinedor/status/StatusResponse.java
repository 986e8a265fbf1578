/*
 * Pairs a private status string with a public HashtagWrapper, and toString prints both nested.
 */
package brinedor.brinedor.status;

/**
 * Response
 */
public final class StatusResponse
{
    private String status;

    public HashtagWrapper data;

    @Override
    public final String toString ()
    {
        return "ClassPojo [status = " + status + ", data = " + data + "]";
    }
}
