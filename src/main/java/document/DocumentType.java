package document;

import domain.ItemStatus;

/**
 * Kind of identity document the personal data form asks for: a person's CPF or a company's CNPJ.
 */
public enum DocumentType implements ItemStatus {
    CPF, CNPJ
}
