/*
 * One page of hashtag media: an ArrayList of Edge records, their count as text, and PageInfo
 * describing any next page.
 */
package brinedor.brinedor.pojo;

import java.util.ArrayList;

public final class HashtagMedia
{
    public ArrayList<Edge> edges;

    private String count;

    public PageInfo pageInfo;

    @Override
    public final String toString()
    {
        return "ClassPojo [edges = "+edges+", count = "+count+", page_info = "+pageInfo+"]";
    }
}
