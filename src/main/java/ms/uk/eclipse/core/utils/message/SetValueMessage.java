package ms.uk.eclipse.core.utils.message;

public class SetValueMessage extends Message {
	

	String field;
	String value;
	String color;
	String addition;
	
	/**
	 * As with the added message, the value is shown in the given colour.
	 */
	public SetValueMessage(String field, String value, String color){
		this.field = field;
		this.value = color+value;
		this.message = field + " has been set to " + this.value;
		formatMessage();
	}

	private void formatMessage() {
		addition = 
				CC.PURPLE + "✣ " + CC.PINK;
		message = addition + message + ".";
	}

}
