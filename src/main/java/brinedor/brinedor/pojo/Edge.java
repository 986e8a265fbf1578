/*
 * Wrapper whose node field holds one Media record from a list of edges.
 */
package brinedor.brinedor.pojo;

public final class Edge
{
    public Media node;

    @Override
    public final String toString()
    {
        return "ClassPojo [node = "+node+"]";
    }
}
