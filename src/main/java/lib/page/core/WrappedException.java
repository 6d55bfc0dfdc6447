package lib.page.core;

public class WrappedException extends ProcessingException {
    public WrappedException(InputParser file, String str, NumberFormatException numberFormatException) {
        // A null parser gives a null location rather than failing.
        super(str, file == null ? null : file.getLocation(), numberFormatException);
    }

    public WrappedException(InputParser file, String str) {
        super(str, file == null ? null : file.getLocation(), null);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
