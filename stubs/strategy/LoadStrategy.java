// Stand-in for the Glide image loader's load strategy (priority) choice.
package strategy;

public enum LoadStrategy {
    STANDARD
}
