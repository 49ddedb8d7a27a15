/*
 * Declares an empty public class with no fields or methods.
 */
package rentaNor.AutoPlay;

public class DataBindingInfo {
}
