// Stand-in for lansaren.currency.api (outside library): type only; AlgorithmContext hands one out.
package lansaren.currency.api;

public interface CurrencyMetadataProvider {
}
