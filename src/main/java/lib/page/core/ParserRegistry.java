package lib.page.core;

/**
 * The media query source that ImageParserContext holds beside its header parsers.
 */
public interface ParserRegistry {
}
