/*
 * Final, empty subclass of BaseBuilder that passes itself as BaseBuilder's first type argument and
 * TranscodeType as the second.
 */
package app.request;

public final class ImageRequestBuilder<TranscodeType>
        extends BaseBuilder<ImageRequestBuilder<TranscodeType>, TranscodeType> {
}
