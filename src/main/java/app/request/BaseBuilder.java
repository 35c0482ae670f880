package app.request;

/**
 * Base of the image request builders, typed by the builder itself and by what it transcodes to.
 */
public abstract class BaseBuilder<SELF extends BaseBuilder<SELF, TranscodeType>, TranscodeType> {
}
