/*
 * Exception for failures while registering entities, carrying only a message up through
 * CoreException.
 */
package ar.com.fdvs.dj.core.registration;

import ar.com.fdvs.dj.core.CoreException;

public class EntitiesRegistrationException extends CoreException {

	private static final long serialVersionUID = -2331402212995767633L;


	public EntitiesRegistrationException(String message) {
		super(message);
	}

}
