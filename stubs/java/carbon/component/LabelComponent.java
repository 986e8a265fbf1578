/*
 * Stand-in for the Carbon UI library's LabelComponent, which is not served here: the data of one row, with
 * just the getters that its binding in carbon.databinding reads.
 */
package carbon.component;

public interface LabelComponent {

    String getLabelText();
}
