package ads;

/** An entry of the SDK's registry; task 10 removes it. */
public class RegistryEntry {
}
