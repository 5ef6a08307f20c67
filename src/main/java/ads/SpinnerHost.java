package ads;

/** A view that shows a spinner whose frames task 9 grabs. */
public interface SpinnerHost {
}
