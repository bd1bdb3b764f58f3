package ar.com.fdvs.dj.domain.entities;

/**
 * A dynamic report is a composition of Entities, which can be rendered.
 * This interface represents an object took by DJ to produce some output like a JRVariable, a JRGroup, etc.
 */
public interface Entity {

}
